/*
 * Maps a latitude to a whole-number zone, from 13 near the equator down to 1 near the poles, using
 * 7-degree bands of absolute latitude so that north and south give the same result.
 */
package com.android.messenger.color.core.utility;

public final class GrowZoneUtilKt {
    public static final int getZoneForLatitude(double latitude) {
        double absLatitude = Math.abs(latitude);
        // Bands share their edges and the first matching branch wins, so an edge value falls in
        // the warmer band: exactly 7.0 returns 13, 7.5 returns 12, and -45.0 (abs 45.0) returns 7.
        if (0.0 <= absLatitude && absLatitude <= 7.0) {
            return 13;
        } else if (7.0 <= absLatitude && absLatitude <= 14.0) {
            return 12;
        } else if (14.0 <= absLatitude && absLatitude <= 21.0) {
            return 11;
        } else if (21.0 <= absLatitude && absLatitude <= 28.0) {
            return 10;
        } else if (28.0 <= absLatitude && absLatitude <= 35.0) {
            return 9;
        } else if (35.0 <= absLatitude && absLatitude <= 42.0) {
            return 8;
        } else if (42.0 <= absLatitude && absLatitude <= 49.0) {
            return 7;
        } else if (49.0 <= absLatitude && absLatitude <= 56.0) {
            return 6;
        } else if (56.0 <= absLatitude && absLatitude <= 63.0) {
            return 5;
        } else if (63.0 <= absLatitude && absLatitude <= 70.0) {
            return 4;
        } else if (70.0 <= absLatitude && absLatitude <= 77.0) {
            return 3;
        } else if (77.0 <= absLatitude && absLatitude <= 84.0) {
            return 2;
        } else {
            // Reached above 84 degrees, and also for NaN, since every comparison with NaN is
            // false.
            return 1;
        }
    }
}
