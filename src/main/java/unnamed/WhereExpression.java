/*
 * Builds one parameterised WHERE piece: the column must be a plain identifier and the operator one
 * from the fixed list, and only the value is bound through the placeholder.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A WHERE condition "column op ?" with its value. */
public final class WhereExpression {

    private static final List<String> OPERATORS = Arrays.asList("=", "!=", "<>", "<", "<=", ">", ">=", "LIKE");

    public final String clause;
    public final Object value;

    private WhereExpression(String clause, Object value) {
        this.clause = clause;
        this.value = value;
    }

    public static WhereExpression build(String column, String op, Object value) {
        // The operator is checked case-insensitively and written as given: build("age", "like", x)
        // passes; "1age" or "age;" as the column throws.
        if (!column.matches("[A-Za-z_][A-Za-z0-9_]*") || !OPERATORS.contains(op.toUpperCase())) {
            throw new IllegalArgumentException(column + " " + op);
        }
        // Example: build("age", ">=", 18) gives the clause "age" >= ? and the value 18.
        return new WhereExpression("\"" + column + "\" " + op + " ?", value);
    }
}
