// Stand-in for the e-book reader library's settings (the library is not available to this build):
// page direction and theme colour for ReaderActivity.
package com.folioreader;

public class Config {
    public enum AllowedDirection { ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL }

    public enum Direction { VERTICAL, HORIZONTAL }

    private AllowedDirection allowedDirection = AllowedDirection.VERTICAL_AND_HORIZONTAL;
    private Direction direction = Direction.VERTICAL;
    private int themeColor;

    public Config setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
        return this;
    }

    public Config setDirection(Direction direction) {
        this.direction = direction;
        return this;
    }

    public Config setThemeColorInt(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    public int getThemeColor() {
        return themeColor;
    }
}
