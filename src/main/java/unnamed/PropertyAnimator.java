package unnamed;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

public final class PropertyAnimator extends CircleAnimator {

    public static final Map<String, PropertyAccessor> propertySetters =
        new HashMap<String, PropertyAccessor>();

    static {
        propertySetters.put("alpha", PropertyConstants.ALPHA);
        propertySetters.put("pivotX", PropertyConstants.PIVOT_X);
        propertySetters.put("pivotY", PropertyConstants.PIVOT_Y);
        propertySetters.put("translationX", PropertyConstants.TRANSLATION_X);
        propertySetters.put("translationY", PropertyConstants.TRANSLATION_Y);
        propertySetters.put("rotation", PropertyConstants.ROTATION);
        propertySetters.put("rotationX", PropertyConstants.ROTATION_X);
        propertySetters.put("rotationY", PropertyConstants.ROTATION_Y);
        propertySetters.put("scaleX", PropertyConstants.SCALE_X);
        propertySetters.put("scaleY", PropertyConstants.SCALE_Y);
        propertySetters.put("scrollX", PropertyConstants.SCROLL_X);
        propertySetters.put("scrollY", PropertyConstants.SCROLL_Y);
        propertySetters.put("x", PropertyConstants.X);
        propertySetters.put("y", PropertyConstants.Y);
    }

    public Object target;
    public PropertyAccessor property;
    public String propertyName;

    public PropertyAnimator() {

    }

    public PropertyAnimator(Object target, String propertyName) {
        this.target = target;

        if (this.valueHolders != null) {
            PropertyValuesHolder valuesHolder = this.valueHolders[0];
            // Rename the existing holder and re-key it in the values map
            String oldName = valuesHolder.propertyName;
            valuesHolder.propertyName = propertyName;
            this.valuesMap.remove(oldName);
            this.valuesMap.put(propertyName, valuesHolder);
        }
        this.propertyName = propertyName;
        // New property/values/target should cause re-initialization prior to starting
        initialized = false;
    }

    /**
     * Constructs and returns a PropertyAnimator that animates the named property of the target
     * between the given float values.
     *
     * @param target       The object whose property is to be animated.
     * @param propertyName The name of the property being animated.
     * @param values       A set of values that the animation will animate between over time.
     * @return A PropertyAnimator object that is set up to animate between the given values.
     */
    public static PropertyAnimator ofFloat(Object target, String propertyName, float... values) {
        PropertyAnimator anim = new PropertyAnimator(target, propertyName);
        anim.setFloatValues(values);
        return anim;
    }

    /**
     * Constructs and returns an PropertyAnimator with the specified target and properties.
     *
     * @param target The object being animated
     * @param values The properties being animated
     * @return PropertyAnimator The object which animates the properties
     */
    public static PropertyAnimator ofPropertyValuesHolder(Object target,
        PropertyValuesHolder... values) {
        PropertyAnimator anim = new PropertyAnimator();
        anim.target = target;
        anim.setValues(values);
        return anim;
    }
    public PropertyAnimator setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    @Override
    public void setFloatValues(float... values) {
        if (valueHolders == null || valueHolders.length == 0) {
            // No values yet: init the values with whatever the current property or propertyName is
            if (property != null) {
                this.setValues(new PropertyValuesHolder.FloatPropertyValuesHolder(property, values));
            } else {
                this.setValues(new PropertyValuesHolder.FloatPropertyValuesHolder(propertyName, values));
            }
        } else {
            super.setFloatValues(values);
        }
    }

    @Override
    public void setIntValues(int... values) {
        if (valueHolders == null || valueHolders.length == 0) {
            // No values yet: init the values with whatever the current property or propertyName is
            if (property != null) {
                this.setValues(new PropertyValuesHolder.IntPropertyValuesHolder(property, values));
            } else {
                this.setValues(new PropertyValuesHolder.IntPropertyValuesHolder(propertyName, values));
            }
        } else {
            super.setIntValues(values);
        }
    }

    @Override
    public CircleAnimator setStartDelay(long startDelay) {
        super.setStartDelay(startDelay);
        return this;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public PropertyAnimator clone() {
        return (PropertyAnimator) super.clone();
    }

    @Override
    public void initAnimation() {
        if (!initialized) {
            if ((property == null) && AnimatorConfig.needsProxy && (target instanceof View)
                && propertySetters
                .containsKey(propertyName)) {
                PropertyAccessor setter = propertySetters.get(propertyName);
                if (valueHolders != null) {
                    // Swap in the proxy property and re-key the holder under the property name
                    PropertyValuesHolder valuesHolder = valueHolders[0];
                    String oldName = valuesHolder.propertyName;
                    valuesHolder.property = setter;
                    this.valuesMap.remove(oldName);
                    this.valuesMap.put(propertyName, valuesHolder);
                }
                if (property != null) {
                    // Keep the property name in sync with the property
                    propertyName = setter.propertyName;
                }
                property = setter;
                // New property/values/target should cause re-initialization prior to starting
                initialized = false;
            }

            final int numValues = valueHolders.length;
            for (int i = 0; i < numValues; ++i) {
                PropertyValuesHolder valuesHolder = valueHolders[i];
                PropertyAccessor holderProperty = valuesHolder.property;
                if (holderProperty != null) {
                    try {
                        holderProperty.get(target);
                        for (Keyframe keyframe : valuesHolder.keyframeSet.keyframes) {
                            if (!keyframe.hasValue) {
                                keyframe.setValue(valuesHolder.property.get(target));
                            }
                        }
                        continue;
                    } catch (ClassCastException e) {
                        StringHelper2.newBuilderWith("No such property (").append(valuesHolder.property.propertyName)
                            .append(") on target object ").append(target).append(". Trying reflection instead")
                            .toString();
                        valuesHolder.property = null;
                    }
                }
                // Fall back to reflective setter/getter lookup
                Class targetClass = target.getClass();
                if (valuesHolder.setter == null) {
                    valuesHolder.setupSetter(targetClass);
                }
                for (Keyframe keyframe : valuesHolder.keyframeSet.keyframes) {
                    if (!keyframe.hasValue) {
                        if (valuesHolder.getter == null) {
                            valuesHolder.getter = valuesHolder.setupSetterOrGetter(targetClass,
                                PropertyValuesHolder.getterPropertyMap, "get", null);
                        }
                        try {
                            keyframe.setValue(valuesHolder.getter.invoke(target));
                        } catch (InvocationTargetException e) {
                            e.toString();
                        } catch (IllegalAccessException e) {
                            e.toString();
                        }
                    }
                }
            }
            super.initAnimation();
        }
    }

    @Override
    public void setCurrentFraction(float fraction) {
        super.setCurrentFraction(fraction);
        int numValues = valueHolders.length;
        for (int i = 0; i < numValues; ++i) {
            valueHolders[i].setAnimatedValue(target);
        }
    }

    @Override
    public String toString() {
        String returnVal = "ObjectAnimator@"
            + Integer.toHexString(hashCode()) + ", target " + target;
        if (valueHolders != null) {
            for (PropertyValuesHolder valuesHolder : valueHolders){
                returnVal += "\n    " + valuesHolder.toString();
            }
        }
        return returnVal;
    }

}
