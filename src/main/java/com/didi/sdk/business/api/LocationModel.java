package com.didi.sdk.business.api;

/** The app's location types. */
public final class LocationModel {
    private LocationModel() {
    }

    /** One fix: where, how it was got (the source's provider) and whether it is usable. */
    public static final class Location {
        private final double latitude;
        private final double longitude;
        private final float accuracy;
        private final String type;
        private final String address;

        public Location(double latitude, double longitude, float accuracy, String type, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.accuracy = accuracy;
            this.type = type;
            this.address = address;
        }

        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
        public float getAccuracy() { return accuracy; }
        public String getType() { return type; }
        public String getAddress() { return address; }

        /** A fix inside the coordinate range and not at 0,0. */
        public boolean isValid() {
            return Math.abs(latitude) <= 90 && Math.abs(longitude) <= 180 && (latitude != 0 || longitude != 0);
        }

        @Override
        public String toString() {
            return type + "(" + latitude + "," + longitude + ")";
        }
    }
}
