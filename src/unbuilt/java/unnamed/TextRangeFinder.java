/*
 * Moves through text by whole laid-out lines: each method picks a line from layoutResult and hands
 * its first offset and end-plus-one to the inherited getRange. resolveOffset chooses a line's
 * start or last character by comparing the requested direction with the paragraph direction at the
 * line start. Every method throws if layoutResult was never assigned.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class TextRangeFinder extends AbstractTextSegmentIterator {
   public TextLayoutResult layoutResult;
   public static TextRangeFinder instance;

   /**
    * A direction unlike the paragraph's gives the line start, and a matching one gives lineEnd −
    * 1. In left-to-right text, Rtl gives the first offset and Ltr the last.
    */
   public final int resolveOffset(int line, ResolvedTextDirection direction) {
      TextLayoutResult result = this.layoutResult;
      if(result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      } else {
         int lineStart = result.getLineStart(line);
         result = this.layoutResult;
         if(result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         } else if(direction != result.getParagraphDirection(lineStart)) {
            result = this.layoutResult;
            if(result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            } else {
               return result.getLineStart(line);
            }
         } else {
            result = this.layoutResult;
            if(result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            } else {
               return result.getLineEnd(line, false) - 1;
            }
         }
      }
   }

   @Override
   public final int[] getRangeForNextWord(int offset) {
      // Empty text or an offset at or past the end gives null.
      if(this.getText().length() <= 0) {
         return null;
      } else if(offset >= this.getText().length()) {
         return null;
      } else {
         ResolvedTextDirection direction = ResolvedTextDirection.Rtl;
         int line;
         TextLayoutResult result;
         // A negative offset takes the line holding offset 0.
         if(offset < 0) {
            result = this.layoutResult;
            if(result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            line = result.getLineForOffset(0);
         } else {
            result = this.layoutResult;
            if(result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            line = result.getLineForOffset(offset);
            // Offsets not at this line's start move to the next line. For left-to-right lines "abc
            // " and "def", offset 0 gives getRange(0, 4) and offset 2 gives getRange(4, 7).
            if(this.resolveOffset(line, direction) != offset) {
               line++;
            }
         }

         result = this.layoutResult;
         if(result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         } else if(line >= result.multiParagraph.lineCount) {
            return null;
         } else {
            return this.getRange(this.resolveOffset(line, direction), this.resolveOffset(line, ResolvedTextDirection.Ltr) + 1);
         }
      }
   }

   @Override
   public final int[] getRangeForPreviousWord(int offset) {
      if(this.getText().length() <= 0) {
         return null;
      } else if(offset <= 0) {
         return null;
      } else {
         int length = this.getText().length();
         ResolvedTextDirection direction = ResolvedTextDirection.Ltr;
         int line;
         TextLayoutResult result;
         // Offsets past the end use the line holding the text end, unadjusted.
         if(offset > length) {
            result = this.layoutResult;
            if(result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            line = result.getLineForOffset(this.getText().length());
         } else {
            result = this.layoutResult;
            if(result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            line = result.getLineForOffset(offset);
            // Unless the offset sits just after this line's last character, the previous line is
            // used: offset 4 gives getRange(0, 4) and offset 7 gives getRange(4, 7).
            if(this.resolveOffset(line, direction) + 1 != offset) {
               line--;
            }
         }

         // Stepping back from the first line gives null.
         if(line < 0) {
            return null;
         } else {
            return this.getRange(this.resolveOffset(line, ResolvedTextDirection.Rtl), this.resolveOffset(line, direction) + 1);
         }
      }
   }
}
