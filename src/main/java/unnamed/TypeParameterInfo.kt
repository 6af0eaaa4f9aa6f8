package unnamed

import kotlin.reflect.KVariance

/**
 * Describes a type parameter: its name, upper bounds and variance.
 */
@SinceKotlin("1.1")
public interface TypeParameterInfo : ExperimentalApi11 {
    val name: String
    val upperBounds: List<TypeReference2>
    val variance: KVariance
}
