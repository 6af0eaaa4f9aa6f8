package unnamed

/**
 * Represents the base interface for properties (members).
 * Provides access to property metadata through [KCallable] interface.
 * 
 * 代表底层接口用于属性（成员变量）。
 * 通过 [KCallable] 接口提供基本的元素元数据访问。
 */
public interface KProperty<out V> : KCallable<V> {

    /**
     * Gets the getter of the property.
     * 获取属性的获取器
     */
    public val getter: Getter<V>

    /**
     * Checks whether the property is a 'lateinit' property.
     * 检测这个属性是不是 'lateinit' 属性
     */
    public val isLateinit: Boolean

    /**
     * Checks whether the property is a 'const' val.
     * 检测这个属性是不是 'const val' 属性
     */
    public val isConst: Boolean

    /**
     * Base interface for accessors (getters or setters) of the property.
     * 
     * 属性的访问器（`get` 函数或 `set` 函数）的底层接口。
     */
    public interface Accessor<out V> {
        /**
         * Gets the property corresponding to this accessor.
         * 获取对应到这个访问器上的属性
         */
        public val property: KProperty<V>
    }

    /**
     * Getter of the property.
     *
     * 属性的获取器。
     */
    public interface Getter<out V> : Accessor<V>, KFunction<V>
}
