/*
 * Parses a decimal number with optional sign, fraction and exponent from a range of a string into
 * a float, returning NaN for malformed or out-of-range input. Digits build a long mantissa and a
 * base-ten exponent. The mantissa is then scaled by an entry from a power-of-ten table, and
 * position records where parsing stopped.
 */
package unnamed;

public final class FloatParser {
   /**
    * Entry n is ten to the power minus n here and ten to the power n in POW10_POS, for n from 0 to
    * 38.
    */
   public static final float[] POW10_NEG;
   public static final float[] POW10_POS;
   public int position;

   static {
      POW10_POS = new float[]{1.0F, 10.0F, 100.0F, 1000.0F, 10000.0F, 100000.0F, 1000000.0F, 1.0E7F, 1.0E8F, 1.0E9F, 1.0E10F, 1.0E11F, 1.0E12F, 1.0E13F, 1.0E14F, 1.0E15F, 1.0E16F, 1.0E17F, 1.0E18F, 1.0E19F, 1.0E20F, 1.0E21F, 1.0E22F, 1.0E23F, 1.0E24F, 1.0E25F, 1.0E26F, 1.0E27F, 1.0E28F, 1.0E29F, 1.0E30F, 1.0E31F, 1.0E32F, 1.0E33F, 1.0E34F, 1.0E35F, 1.0E36F, 1.0E37F, 1.0E38F};
      POW10_NEG = new float[]{1.0F, 0.1F, 0.01F, 0.001F, 1.0E-4F, 1.0E-5F, 1.0E-6F, 1.0E-7F, 1.0E-8F, 1.0E-9F, 1.0E-10F, 1.0E-11F, 1.0E-12F, 1.0E-13F, 1.0E-14F, 1.0E-15F, 1.0E-16F, 1.0E-17F, 1.0E-18F, 1.0E-19F, 1.0E-20F, 1.0E-21F, 1.0E-22F, 1.0E-23F, 1.0E-24F, 1.0E-25F, 1.0E-26F, 1.0E-27F, 1.0E-28F, 1.0E-29F, 1.0E-30F, 1.0E-31F, 1.0E-32F, 1.0E-33F, 1.0E-34F, 1.0E-35F, 1.0E-36F, 1.0E-37F, 1.0E-38F};
   }

   /**
    * Reads from start and stops before end. NaN covers an empty range, a lone sign, a point with
    * no digit after it, an 'e' at the end, an exponent sign with no digits, and mantissa or
    * exponent overflow.
    */
   public final float parseFloat(int start, int end, String text) {
      this.position = start;
      if (start >= end) {
         return Float.NaN;
      }

      char signChar = text.charAt(start);
      int negative;
      if (signChar != '+') {
         if (signChar != '-') {
            negative = 0;
         } else {
            negative = 1;
            ++this.position;
         }
      } else {
         negative = 0;
         ++this.position;
      }

      int digitsStart = this.position;
      long mantissa = 0L;
      int digitCount = 0;
      // trailing zeros not yet folded into the mantissa; becomes the decimal exponent
      int exponent = 0;
      // Counts zeros before the first nonzero digit, including those after the point; they never
      // enter the mantissa.
      int leadingZeros = 0;
      int seenPoint = 0;
      int pointOffset = 0;

      while(true) {
         int index = this.position;
         if (index >= end) {
            break;
         }

         int ch = text.charAt(index);
         // Later zeros are only counted, so '100' leaves mantissa 1, exponent 2 and digitCount 1.
         if (ch == 48) {
            if (digitCount == 0) {
               ++leadingZeros;
            } else {
               ++exponent;
            }
         } else if (ch >= 49 && ch <= 57) {
            // Deferred zeros are multiplied in first, so '105' becomes 10, then 105, with
            // digitCount 3.
            int newCount = digitCount + exponent;
            for(; exponent > 0; --exponent) {
               // This is Long.MAX_VALUE / 10, so multiplying by ten cannot wrap; an add that still
               // wraps shows up below as a negative mantissa.
               if (mantissa > 922337203685477580L) {
                  return Float.NaN;
               }

               mantissa *= 10L;
            }

            if (mantissa > 922337203685477580L) {
               return Float.NaN;
            }

            ch -= 48;
            mantissa = mantissa * 10L + (long)ch;
            digitCount = newCount + 1;
            if (mantissa < 0L) {
               return Float.NaN;
            }
         } else {
            // A second point, or any other character, ends the number and leaves position on it.
            if (ch != 46 || seenPoint != 0) {
               break;
            }

            pointOffset = this.position - digitsStart;
            seenPoint = 1;
         }

         ++this.position;
      }

      if (seenPoint != 0 && this.position == digitsStart + pointOffset + 1) {
         return Float.NaN;
      }

      // A run of zeros such as '000' is kept as one digit with mantissa 0.
      if (digitCount == 0) {
         if (leadingZeros == 0) {
            return Float.NaN;
         }

         digitCount = 1;
      }

      if (seenPoint != 0) {
         // For '0.05', pointOffset 1, leadingZeros 2 and digitCount 1 give exponent -2, so the
         // result is 5 × 0.01; trailing zeros after the point drop out this way.
         exponent = pointOffset - leadingZeros - digitCount;
      }

      int index = this.position;
      if (index < end) {
         char marker = text.charAt(index);
         if (marker == 'E' || marker == 'e') {
            int next = this.position + 1;
            this.position = next;
            if (next == end) {
               return Float.NaN;
            }

            char expSign = text.charAt(next);
            int expNegative;
            int notExponent;
            if (expSign != '+') {
               if (expSign != '-') {
                  // With no sign or digit after it, the 'e' is not an exponent: position steps
                  // back onto it, so '5ex' gives 5.
                  switch(expSign) {
                  case '0':
                  case '1':
                  case '2':
                  case '3':
                  case '4':
                  case '5':
                  case '6':
                  case '7':
                  case '8':
                  case '9':
                     expNegative = 0;
                     notExponent = 0;
                     break;
                  default:
                     --this.position;
                     expNegative = 0;
                     notExponent = 1;
                     break;
                  }
               } else {
                  expNegative = 1;
                  ++this.position;
                  notExponent = 0;
               }
            } else {
               expNegative = 0;
               ++this.position;
               notExponent = 0;
            }

            if (notExponent == 0) {
               int expStart = this.position;
               int expValue = 0;

               while(true) {
                  int expIndex = this.position;
                  if (expIndex >= end) {
                     break;
                  }

                  int digit = text.charAt(expIndex);
                  if (digit < 48 || digit > 57) {
                     break;
                  }

                  if (expValue > Integer.MAX_VALUE / 10) {
                     return Float.NaN;
                  }

                  digit -= 48;
                  expValue = expValue * 10 + digit;
                  if (expValue < 0) {
                     return Float.NaN;
                  }
                  ++this.position;
               }

               if (this.position == expStart) {
                  return Float.NaN;
               }

               if (expNegative != 0) {
                  exponent -= expValue;
               } else {
                  exponent += expValue;
               }
            }
         }
      }

      // digitCount + exponent is the number's decimal order; outside -44 to 39 the result is NaN,
      // not infinity or zero.
      int magnitude = digitCount + exponent;
      if (magnitude <= 39 && magnitude >= -44) {
         float value = (float)mantissa;
         if (mantissa != 0L) {
            float scale;
            if (exponent > 0) {
               // The index stays in range because a magnitude of at most 39 with digitCount at
               // least 1 keeps exponent at most 38.
               scale = POW10_POS[exponent];
               value *= scale;
            } else if (exponent < 0) {
               // Exponents below -38 run past the table's end, so the value shrinks by 1e-20 per
               // step in double; -44 becomes -24.
               while (exponent < -38) {
                  value = (float)((double)value * 1.0E-20D);
                  exponent += 20;
               }

               scale = POW10_NEG[-exponent];
               value *= scale;
            }
         }

         // Zero is negated too, so '-0' gives negative zero.
         return negative != 0 ? -value : value;
      }

      return Float.NaN;
   }
}
