package com.vivo.mobilead.splash;

/** Stand-in for vivo's ad SDK: a splash ad's position and look. */
public class SplashAdParams {

    final String positionId;
    private final String desc;

    private SplashAdParams(Builder builder) {
        positionId = builder.positionId;
        desc = "timeout=" + builder.fetchTimeout + ", title=" + builder.appTitle + ", desc=" + builder.appDesc
                + ", orientation=" + builder.orientation;
    }

    @Override
    public String toString() {
        return positionId + " (" + desc + ")";
    }

    public static class Builder {
        private final String positionId;
        private int fetchTimeout;
        private String appTitle;
        private String appDesc;
        private int orientation;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public void setFetchTimeout(int fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }

        public void setSplashOrientation(int orientation) {
            this.orientation = orientation;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
