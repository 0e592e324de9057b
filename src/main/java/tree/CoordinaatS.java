/*
 * Holds a mutable screen point in whole pixels; the setters let one instance be filled in place
 * and read back later.
 */
package tree;

/**
 * Een punt op het scherm, in pixels.
 */
public class CoordinaatS {
    private int x;
    private int y;

    public CoordinaatS() {
    }

    public CoordinaatS(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
