package ads;

import com.google.android.gms.ads.AdValue;

public abstract class AdValueUtils {

	// Converts a value given in micros into whole currency units.
	public static double toCurrencyAmount(AdValue adValue) {
		// Example: 1,500,000 micros gives 1.5; dividing by a double keeps the fraction.
		return adValue.getValueMicros() / 1_000_000.0;
	}
	public static Boolean enabled = true;
	public static float defaultScale;
}
