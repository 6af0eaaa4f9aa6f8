package unnamed;

import android.view.animation.Interpolator;

/**
 * Holds the time/value pair of a keyframe. The subclasses hold float or int
 * values.
 */
public abstract class Keyframe implements Cloneable {
	// Indicates whether this keyframe has had a valid value set yet.
	public boolean hasValue = false;
	// The fraction at which this keyframe's value holds.
	public float fraction;

	// The optional time interpolator for the interval preceding this keyframe.
	public Interpolator interpolator = null;

	public abstract void setValue(Object value);

	/**
	 * Gets the value for this Keyframe.
	 *
	 * @return The value for this Keyframe.
	 */
	public abstract Object getValue();

	@Override
	public Object clone() throws CloneNotSupportedException {
		return copy();
	}

	public abstract Keyframe copy();

	/**
	 * This subclass of Keyframe holds an int value.
	 */
	public static class IntKeyframe extends Keyframe {
		public int value;
		public IntKeyframe(float fraction) {
			this.fraction = fraction;
			Class<Integer> valueType = int.class;
		}

		public IntKeyframe(float fraction, int value) {
			this.fraction = fraction;
			this.value = value;
			Class<Integer> valueType = int.class;
			hasValue = true;
		}

		@Override
		public Object getValue() {
			return value;
		}

		@Override
		public Object clone() throws CloneNotSupportedException {
			IntKeyframe kf = new IntKeyframe(fraction, value);
			kf.interpolator = interpolator;
			return kf;
		}
		
		@Override
		public Keyframe copy() {
			IntKeyframe kf = new IntKeyframe(fraction, value);
			kf.interpolator = interpolator;
			return kf;
		}
		
		@Override
		public void setValue(Object value) {
			if (value != null && value.getClass() == Integer.class) {
				this.value = ((Integer)value).intValue();
				hasValue = true;
			}
		}
		
	}

	/**
	 * This subclass of Keyframe holds a float value.
	 */
	public static class FloatKeyframe extends Keyframe {
		public float value;
		public FloatKeyframe(float fraction) {
			this.fraction = fraction;
			Class<Float> valueType = float.class;
		}

		public FloatKeyframe(float fraction, float value) {
			this.fraction = fraction;
			this.value = value;
			Class<Float> valueType = float.class;
			hasValue = true;
		}

		@Override
		public Object getValue() {
			return value;
		}
		
		@Override
		public Object clone() throws CloneNotSupportedException {
			FloatKeyframe kf = new FloatKeyframe(fraction, value);
			kf.interpolator = interpolator;
			return kf;
		}

		@Override
		public void setValue(Object value) {
			if (value != null && value.getClass() == Float.class) {
				this.value = ((Float)value).floatValue();
				hasValue = true;
			}
		}
		
		@Override
		public Keyframe copy() {
			FloatKeyframe kf = new FloatKeyframe(fraction, value);
			kf.interpolator = interpolator;
			return kf;
		}
		
	}
}
