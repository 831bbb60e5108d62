/*
 * A Property whose declared value type and setter depend on type. The constructor declares Integer
 * for 1 and Float otherwise, while set routes type 0 to setFloatValue and every other type to
 * setIntValue.
 */
package app.animation;

import android.util.Property;

public abstract class TypedProperty extends Property {
	// 1 selects Integer values, anything else Float values
	public final int type;
	public TypedProperty(final String name, int type) {
		super(type == 1 ? Integer.class : Float.class, name);
		this.type = type;
	}
	
	public abstract void setFloatValue(final Object object, final float value);
	public abstract void setIntValue(final int value, final Object object);
	@Override
	public final void set(Object object, Object v) {
		switch (this.type) {
			case 0:
				setFloatValue(object, (float) v);
				break;
			default:
				setIntValue((int) v, object);
		}
	}

}
