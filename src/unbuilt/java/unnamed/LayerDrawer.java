/*
 * Paints a MultiParagraph's paragraphs in list order with one shared set of brush, alpha, shadow,
 * decoration, style and blend settings.
 */
package unnamed;

import java.util.ArrayList;

public final class LayerDrawer {
   // Paints each paragraph, moving the canvas down by its height after each one.
   public static final void draw(MultiParagraph multiParagraph, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle drawStyle, int blendMode) {
      ArrayList paragraphInfoList = multiParagraph.paragraphInfoList;
      int index = 0;

      for(int size = paragraphInfoList.size(); index < size; ++index) {
         ParagraphInfo info = (ParagraphInfo)paragraphInfoList.get(index);
         info.paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, blendMode);
         // The shifts are not undone, so paragraph heights 20 and 30 leave the canvas 50 lower
         // after the loop.
         canvas.translate(0.0F, info.paragraph.getHeight());
      }

   }
}
