/*
 * Float spring spec: the constructors load the damping ratio and √stiffness into a
 * SpringSimulation. getDurationNanos solves the spring equation for when the motion stays within
 * the visibility threshold of the target. The value and velocity methods retarget the shared
 * simulation and unpack its packed result, and times pass through whole milliseconds.
 */
package unnamed;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class DampedSpringAnimationSpec implements FloatAnimationSpec {
   /**
    * Holds ω = √stiffness and the damping ratio; finalPosition is rewritten on every value or
    * velocity call.
    */
   public final SpringSimulation springParams;
   public final float visibilityThreshold;

   public DampedSpringAnimationSpec() {
      this(0.0F, 0.0F, 7);
   }

   // Bits of the mask select the default damping ratio, stiffness and visibility threshold.
   public DampedSpringAnimationSpec(float dampingRatio, float stiffness, int defaultsMask) {
      // The no-argument constructor passes mask 7, giving ratio 1, stiffness 1500 and threshold
      // 0.01; with mask 0 the threshold is 0.
      if((defaultsMask & 1) != 0) {
         dampingRatio = 1.0F;
      }

      if((defaultsMask & 2) != 0) {
         stiffness = 1500.0F;
      }

      float visibilityThreshold = 0.0F;
      if((defaultsMask & 4) != 0) {
         visibilityThreshold = 0.01F;
      }

      this(dampingRatio, stiffness, visibilityThreshold);
   }

   public DampedSpringAnimationSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
      this.visibilityThreshold = visibilityThreshold;
      SpringSimulation spring = new SpringSimulation();
      spring.finalPosition = 1.0F;
      spring.naturalFreq = Math.sqrt(50.0D);
      spring.dampingRatio = 1.0F;
      // A negative ratio throws; zero is accepted.
      if(dampingRatio < 0.0F) {
         throw new IllegalArgumentException("Damping ratio must be non-negative");
      } else {
         spring.dampingRatio = dampingRatio;
         spring.initialized = false;
         if((float)(spring.naturalFreq * spring.naturalFreq) <= 0.0F) {
            throw new IllegalArgumentException("Spring stiffness constant must be positive.");
         } else {
            // Stiffness 1500 gives ω ≈ 38.73; getDurationNanos squares it back.
            spring.naturalFreq = Math.sqrt(stiffness);
            spring.initialized = false;
            this.springParams = spring;
         }
      }
   }

   @Override
   public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
      SpringSimulation spring = this.springParams;
      double naturalFreq = spring.naturalFreq;
      float dampingRatio = spring.dampingRatio;
      float threshold = this.visibilityThreshold;
      double stiffness = (float)(naturalFreq * naturalFreq);
      double damping = dampingRatio;
      // Scaling by the threshold makes the settle band ±1, hence delta = 1; going from 1 to 0 with
      // threshold 0.01 gives displacement 100.
      double velocity = initialVelocity / threshold;
      double displacement = (initialValue - targetValue) / threshold;
      double delta = 1.0F;
      // These are the roots of r² + b·r + k = 0 with b = 2ζ√k: the first is (−b + √disc)/2 and the
      // second is (−b − √disc)/2 with the conjugate imaginary part. ζ = 1 and k = 1500 give both
      // roots ≈ −38.73.
      double dampingCoefficient = damping * 2.0D * Math.sqrt(stiffness);
      double partialRoot = dampingCoefficient * dampingCoefficient - stiffness * 4.0D;
      double negativeCoefficient = -dampingCoefficient;
      ComplexDouble firstRoot;
      if(partialRoot < 0.0D) {
         firstRoot = new ComplexDouble(0.0D, Math.sqrt(Math.abs(partialRoot)));
      } else {
         firstRoot = new ComplexDouble(Math.sqrt(partialRoot), 0.0D);
      }

      firstRoot.real = (firstRoot.real + negativeCoefficient) * 0.5D;
      firstRoot.imaginary *= 0.5D;
      ComplexDouble secondRoot;
      if(partialRoot < 0.0D) {
         secondRoot = new ComplexDouble(0.0D, Math.sqrt(Math.abs(partialRoot)));
      } else {
         secondRoot = new ComplexDouble(Math.sqrt(partialRoot), 0.0D);
      }

      double secondReal = secondRoot.real;
      double minusOne = -1;
      double secondImaginary = secondRoot.imaginary * minusOne;
      secondRoot.real = (secondReal * minusOne + negativeCoefficient) * 0.5D;
      secondRoot.imaginary = secondImaginary * 0.5D;
      long durationMillis;
      // At rest on the target: duration zero.
      if(displacement == 0.0D && velocity == 0.0D) {
         durationMillis = 0L;
      } else {
         // Mirrors the motion so the start distance is positive.
         if(displacement < 0.0D) {
            velocity = -velocity;
         }

         double startDistance = Math.abs(displacement);
         double time;
         if(damping > 1.0D) {
            // Over-damped spring.
            double r1 = firstRoot.real;
            double r2 = secondRoot.real;
            double rootDiff = r1 - r2;
            // Fits x(t) = c1·e^(r1·t) + c2·e^(r2·t) to the start distance and velocity; each log
            // estimates when one term alone decays to 1.
            double c2 = (r1 * startDistance - velocity) / rootDiff;
            double c1 = startDistance - c2;
            time = Math.log(Math.abs(delta / c1)) / r1;
            double secondTime = Math.log(Math.abs(delta / c2)) / r2;
            // Takes the second estimate if the first is not finite, and the larger one if both are
            // finite.
            if(((!Double.isInfinite(time) && !Double.isNaN(time) ? 1 : 0) ^ 1) != 0) {
               time = secondTime;
            } else if((1 ^ (!Double.isInfinite(secondTime) && !Double.isNaN(secondTime) ? 1 : 0)) == 0) {
               time = Math.max(time, secondTime);
            }

            double c1r1 = c1 * r1;
            // Time where x′(t) = 0; only a positive value means the curve turns back.
            double inflectionTime = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
            if(!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0D)) {
               if(inflectionTime > 0.0D) {
                  double firstTerm = Math.exp(r1 * inflectionTime) * c1;
                  // If x there stays above −1, the +1 crossing is sought, starting from 0 when c2
                  // > 0 and c1 < 0. Otherwise Newton starts at the time where x″ = 0 and seeks −1.
                  if(-(Math.exp(inflectionTime * r2) * c2 + firstTerm) < delta) {
                     if(c2 > 0.0D && c1 < 0.0D) {
                        time = 0.0D;
                     }

                     delta = -delta;
                  } else {
                     time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
                  }
               } else {
                  time = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
               }
            } else {
               // No turning point ahead, so the +1 crossing is sought.
               delta = -delta;
            }

            double firstSlope = Math.exp(r1 * time) * c1r1;
            double c2r2 = c2 * r2;
            // Skips Newton when x′ is under 1e-4, where its step would divide by nearly zero.
            if(!(Math.abs(Math.exp(r2 * time) * c2r2 + firstSlope) < 1.0E-4D)) {
               // Newton's method refinement.
               int iterations = 0;
               double change = Double.MAX_VALUE;
               // Steps t − (x(t) + delta)/x′(t) until one step moves under 0.001 s or 100 steps
               // have run.
               while(change > 0.001D && iterations < 100) {
                  iterations++;
                  double r1Time = r1 * time;
                  double firstValue = Math.exp(r1Time) * c1;
                  double r2Time = r2 * time;
                  double value = Math.exp(r2Time) * c2 + firstValue + delta;
                  double slope = Math.exp(r1Time) * c1r1;
                  double next = time - value / (Math.exp(r2Time) * c2r2 + slope);
                  change = Math.abs(time - next);
                  time = next;
               }
            }
         } else if(damping < 1.0D) {
            // Under-damped spring.
            double r = firstRoot.real;
            // x(t) = e^(r·t)(c1·cos + c2·sin); the time is when the envelope √(c1² + c2²)·e^(r·t)
            // reaches 1, with no refinement.
            double c2 = (velocity - r * startDistance) / firstRoot.imaginary;
            time = Math.log(delta / Math.sqrt(c2 * c2 + startDistance * startDistance)) / r;
         } else {
            // Critically damped spring.
            double r = firstRoot.real;
            double rc1 = r * startDistance;
            double c2 = velocity - rc1;
            // x(t) = (c1 + c2·t)·e^(r·t) with c2 = velocity − r·c1; this estimate uses the c1 term
            // alone.
            time = Math.log(Math.abs(delta / startDistance)) / r;
            double estimate;
            double logTerm = estimate = Math.log(Math.abs(delta / c2));
            // Six fixed-point passes of u = ln|1/c2| − ln|u/r| estimate u = r·t, where the c2·t
            // term reaches 1.
            for(int i = 0; i < 6; i++) {
               estimate = logTerm - Math.log(Math.abs(estimate / r));
            }

            double secondTime = estimate / r;
            if(((!Double.isInfinite(time) && !Double.isNaN(time) ? 1 : 0) ^ 1) != 0) {
               time = secondTime;
            } else if(((!Double.isInfinite(secondTime) && !Double.isNaN(secondTime) ? 1 : 0) ^ 1) == 0) {
               time = Math.max(time, secondTime);
            }

            double inflectionTime = -(rc1 + c2) / (r * c2);
            double rInflection = r * inflectionTime;
            double firstTerm = Math.exp(rInflection) * startDistance;
            double inflectionValue = Math.exp(rInflection) * (c2 * inflectionTime) + firstTerm;
            if(!Double.isNaN(inflectionTime) && !(inflectionTime <= 0.0D)) {
               if(!(inflectionTime > 0.0D) || !(-inflectionValue < delta)) {
                  // Overshoot past −1: Newton starts at t = −2/r − c1/c2, where x″ = 0, and seeks
                  // −1.
                  time = -(2.0D / r) - startDistance / c2;
               } else {
                  if(c2 < 0.0D && startDistance > 0.0D) {
                     time = 0.0D;
                  }

                  delta = -delta;
               }
            } else {
               delta = -delta;
            }

            // Newton's method refinement.
            int iterations = 0;
            double change = Double.MAX_VALUE;
            while(change > 0.001D && iterations < 100) {
               iterations++;
               double rTime = r * time;
               double next = time
                     - (Math.exp(rTime) * (c2 * time + startDistance) + delta) / (Math.exp(rTime) * ((rTime + 1) * c2 + rc1));
               change = Math.abs(time - next);
               time = next;
            }
         }

         // 0.3457 s truncates to 345 ms, returned as 345000000 ns.
         durationMillis = (long)(time * 1000.0D);
      }

      return durationMillis * 1000000L;
   }

   @Override
   public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
      // Truncated to milliseconds, so 1999999 ns acts like 1000000 ns.
      long playTimeMillis = playTimeNanos / 1000000L;
      SpringSimulation spring = this.springParams;
      spring.finalPosition = targetValue;
      // updateValues packs two floats in a long: the value in the upper 32 bits and the velocity
      // in the lower 32.
      return Float.intBitsToFloat((int)(spring.updateValues(initialValue, initialVelocity, playTimeMillis) >> 32));
   }

   @Override
   public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
      long playTimeMillis = playTimeNanos / 1000000L;
      SpringSimulation spring = this.springParams;
      spring.finalPosition = targetValue;
      return Float.intBitsToFloat((int)(spring.updateValues(initialValue, initialVelocity, playTimeMillis) & 4294967295L));
   }

   @Override
   public final float getVelocityThreshold(float initialValue, float targetValue, float initialVelocity) {
      return 0.0F;
   }

   @Override
   public final Accumulator vectorize(TwoWayConverter converter) {
      // Ignores the converter and wraps this spec.
      return new VectorizedFloatAnimationSpec<>(this);
   }
}
