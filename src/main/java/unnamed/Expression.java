/*
 * Represents three outcomes as value types: a constant x value, a line y = slope * x + intercept,
 * and one shared NaN marker. Each renders itself through toString.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

@Beta
@GwtIncompatible
public abstract class Expression {
  
  public static final class ConstantExpression extends Expression {
    public final double value;

    public ConstantExpression(double value) {
      this.value = value;
    }

    @Override
    public String toString() {
      // %g prints in general notation with six significant digits, so 2.5 gives x = 2.50000.
      return String.format("x = %g", value);
    }
  }

  public static final class LinearExpression extends Expression {
    public final double slope;
    public final double intercept;

    public LinearExpression(double slope, double intercept) {
      this.slope = slope;
      this.intercept = intercept;
    }

    @Override
    public String toString() {
      return String.format("y = %g * x + %g", slope, intercept);
    }
  }

  public static final class NaNExpression extends Expression {
    /**
     * One shared instance serves every NaN case, since the type has no state.
     */
    public static final NaNExpression INSTANCE = new NaNExpression();

    @Override
    public String toString() {
      return "NaN";
    }
  }

}
