/*
 * Holds the location value types: Type names the provider a fix came from, and Location is an
 * immutable fix with its city. The class itself cannot be created.
 */
package com.didi.sdk.business.api;

/** The app's location types. */
public final class LocationModel {
    private LocationModel() {
    }

    /** The provider a fix came from. */
    public enum Type {
        GPS, NETWORK, FUSED, PASSIVE, OTHER;

        /**
         * Matches ignoring case, so "network" gives NETWORK. A null or unknown name such as "wifi"
         * gives OTHER.
         */
        public static Type of(String provider) {
            for (Type t : values()) {
                if (t.name().equalsIgnoreCase(provider)) return t;
            }
            return OTHER;
        }
    }

    /** One fix: where, how it was got (the source's provider), its city and whether it is usable. */
    public static final class Location {
        private final double latitude;
        private final double longitude;
        private final float accuracy;
        private final Type type;
        private final String address;
        private final int cityId;
        private final String cityName;

        public Location(double latitude, double longitude, float accuracy, Type type, String address, int cityId,
                        String cityName) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.type = type;
            this.address = address;
            this.cityId = cityId;
            this.cityName = cityName;
        }

        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public float getAccuracy() { return accuracy; }
        public Type getType() { return type; }
        public String getAddress() { return address; }
        public int getCityId() { return cityId; }
        public String getCityName() { return cityName; }

        /** A fix inside the coordinate range and not at 0,0. */
        public boolean isValid() {
            // (39.9, 116.4) is valid; (0, 0) and (91, 10) are not. A fix with only one zero, such
            // as (0, 30), still counts.
            return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && (latitude != 0 || longitude != 0);
        }

        @Override
        public String toString() {
            // Gives, for example, GPS(39.9,116.4); city and address are left out.
            return type + "(" + latitude + "," + longitude + ")";
        }
    }
}
