package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

public final class ResourceUriMapper implements Mapper {
   @Override
   public final Object map(Object data, Options options) {
      Context context = options.context;
      // data must be a Number, or the cast throws.
      int resId = ((Number)data).intValue();

      String uriText;
      try {
         // Looking up the entry name checks that the id exists; an unknown id throws
         // NotFoundException, and null is returned.
         if(context.getResources().getResourceEntryName(resId) != null) {
            StringBuilder builder = new StringBuilder("android.resource://");
            builder.append(context.getPackageName());
            builder.append('/');
            builder.append(resId);
            uriText = builder.toString();
            data = Uri.parse(uriText);
            return data;
         }
      } catch (Resources.NotFoundException e) {
         return null;
      }

      data = null;
      return data;
   }
}
