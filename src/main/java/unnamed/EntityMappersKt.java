/*
 * Converts network responses into database entities and database entities into core models for VOD
 * streams, series, live streams and categories. The network-to-entity mappers replace each missing
 * string with "" and each missing number with 0, and stamp the current wall-clock time. The
 * entity-to-model mappers copy fields across unchanged. Every mapper first rejects a null receiver
 * with checkNotNullParameter, which throws on null.
 */
package unnamed;

import com.zallafen.iptv.core.database.entity.CategoryEntity;
import com.zallafen.iptv.core.database.entity.LiveStreamEntity;
import com.zallafen.iptv.core.database.entity.SeriesEntity;
import com.zallafen.iptv.core.database.entity.VodStreamEntity;
import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.core.model.CategoryType;
import com.zallafen.iptv.core.model.LiveStream;
import com.zallafen.iptv.core.model.Series;
import com.zallafen.iptv.core.model.VodStream;
import com.zallafen.iptv.core.network.model.NetworkCategory;
import com.zallafen.iptv.core.network.model.NetworkSeries;
import com.zallafen.iptv.core.network.model.NetworkVodStream;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EntityMappersKt {

    public static final VodStream toVodStream(VodStreamEntity $this$toVodStream) {
        Intrinsics.checkNotNullParameter($this$toVodStream, "<this>");
        // Arguments are positional, so their order must track the VodStream constructor;
        // reordering same-typed string fields would silently swap values.
        return new VodStream(
                $this$toVodStream.getId(),
                $this$toVodStream.getName(),
                $this$toVodStream.getStreamIcon(),
                $this$toVodStream.getCategoryId(),
                $this$toVodStream.getRating(),
                $this$toVodStream.getAdded(),
                $this$toVodStream.getContainerExtension(),
                $this$toVodStream.getStalkerCmd()
        );
    }

    public static final Series toSeries(SeriesEntity $this$toSeries) {
        Intrinsics.checkNotNullParameter($this$toSeries, "<this>");
        // The last constructor argument is always null here, so a Series rebuilt from the database
        // never carries that value even if it was set before saving.
        return new Series(
                $this$toSeries.getId(),
                $this$toSeries.getName(),
                $this$toSeries.getCover(),
                $this$toSeries.getCategoryId(),
                $this$toSeries.getRating(),
                $this$toSeries.getLastModified(),
                null
        );
    }

    public static final LiveStream toLiveStream(LiveStreamEntity $this$toLiveStream) {
        Intrinsics.checkNotNullParameter($this$toLiveStream, "<this>");
        // Field for field copy, including the adult flag and archive value, in constructor order.
        return new LiveStream(
                $this$toLiveStream.getId(),
                $this$toLiveStream.getName(),
                $this$toLiveStream.getStreamIcon(),
                $this$toLiveStream.getEpgChannelId(),
                $this$toLiveStream.getCategoryId(),
                $this$toLiveStream.isAdult(),
                $this$toLiveStream.getTvArchive(),
                $this$toLiveStream.getStalkerCmd()
        );
    }

    public static final VodStreamEntity toVodStreamEntity(NetworkVodStream $this$toVodStreamEntity) {
        Intrinsics.checkNotNullParameter($this$toVodStreamEntity, "<this>");
        Integer streamId = $this$toVodStreamEntity.getStreamId();
        // A missing stream id becomes 0 rather than failing, so callers cannot tell "id 0" from
        // "no id" after mapping.
        int i = streamId != null ? streamId.intValue() : 0;
        String str = $this$toVodStreamEntity.getName();
        if (str == null) str = "";
        String str2 = $this$toVodStreamEntity.getStreamIcon();
        if (str2 == null) str2 = "";
        String str3 = $this$toVodStreamEntity.getCategoryId();
        if (str3 == null) str3 = "";
        String str4 = $this$toVodStreamEntity.getRating();
        if (str4 == null) str4 = "";
        String str5 = $this$toVodStreamEntity.getAdded();
        if (str5 == null) str5 = "";
        String str6 = $this$toVodStreamEntity.getContainerExtension();
        // The seventh argument falls back to "" like the others; the entity is stamped with
        // System.currentTimeMillis() at mapping time, and its remaining fields take the fixed
        // values 0, 0L and null.
        return new VodStreamEntity(i, str, str2, str3, str4, str5, str6 == null ? "" : str6, 0, System.currentTimeMillis(), 0L, null);
    }

    public static final SeriesEntity toSeriesEntity(NetworkSeries $this$toSeriesEntity) {
        Intrinsics.checkNotNullParameter($this$toSeriesEntity, "<this>");
        Integer seriesId = $this$toSeriesEntity.getSeriesId();
        int i = seriesId != null ? seriesId.intValue() : 0;
        String str = $this$toSeriesEntity.getName();
        if (str == null) str = "";
        String str2 = $this$toSeriesEntity.getCover();
        if (str2 == null) str2 = "";
        String str3 = $this$toSeriesEntity.getCategoryId();
        if (str3 == null) str3 = "";
        String str4 = $this$toSeriesEntity.getRating();
        if (str4 == null) str4 = "";
        String str5 = $this$toSeriesEntity.getLastModified();
        // Same null-to-"" rule as the VOD mapper, with the current time stamped in the
        // second-to-last slot and 0 and 0L in the others.
        return new SeriesEntity(i, str, str2, str3, str4, str5 == null ? "" : str5, 0, System.currentTimeMillis(), 0L);
    }

    public static final Category toCategory(CategoryEntity $this$toCategory) {
        Intrinsics.checkNotNullParameter($this$toCategory, "<this>");
        return new Category(
                $this$toCategory.getId(),
                $this$toCategory.getName(),
                $this$toCategory.getParentId(),
                $this$toCategory.getIcon(),
                $this$toCategory.getNum()
        );
    }

    /**
     * Maps a network category into a CategoryEntity tagged with the given type; both the receiver
     * and the type must be non-null.
     */
    public static final CategoryEntity toCategoryEntity(
            NetworkCategory $this$toCategoryEntity,
            CategoryType type
    ) {
        Intrinsics.checkNotNullParameter($this$toCategoryEntity, "<this>");
        Intrinsics.checkNotNullParameter(type, "type");

        String str = $this$toCategoryEntity.getCategoryId();
        if (str == null) str = "";
        String str2 = $this$toCategoryEntity.getCategoryName();
        String str3 = str2 == null ? "" : str2;
        Integer parentId = $this$toCategoryEntity.getParentId();
        int i = parentId != null ? parentId.intValue() : 0;
        // The type is stored as its enum constant name, so renaming a CategoryType constant
        // changes the stored value.
        String name = type.name();

        // First non-null of image, icon and generic icon
        String icon = $this$toCategoryEntity.getCategoryImage();
        // Each fallback is tried only when the previous source is null; an empty string from an
        // earlier source still wins over a later non-empty one.
        if (icon == null) {
            icon = $this$toCategoryEntity.getCategoryIcon();
            if (icon == null) {
                icon = $this$toCategoryEntity.getIcon();
                if (icon == null) icon = "";
            }
        }

        // The count prefers streamCount, then parses num. For example, a null streamCount and num
        // "42" give 42. A num of "abc", or one too large for an int, makes toIntOrNull return
        // null, which gives 0.
        Integer streamCount = $this$toCategoryEntity.getStreamCount();
        int k;
        if (streamCount != null) {
            k = streamCount.intValue();
        } else {
            String num = $this$toCategoryEntity.getNum();
            Integer parsed = num != null ? StringsKt.toIntOrNull(num) : null;
            k = parsed != null ? parsed.intValue() : 0;
        }

        return new CategoryEntity(str, str3, i, name, icon, k);
    }
}
