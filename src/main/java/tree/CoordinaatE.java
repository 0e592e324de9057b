package tree;

/**
 * Een punt in de eenheidsschijf van Poincare, als complex getal x + iy.
 * Een punt is alleen geldig binnen de schijf.
 */
public class CoordinaatE {
    /**
     * Position in the unit disc; every method here assumes |z| < 1.
     */
    private double x;
    private double y;

    public CoordinaatE() {
    }

    public CoordinaatE(double x, double y) {
        this.x = x;
        this.y = y;
    }

/**
 * Maakt het punt op afstand <code>straal</code> van de oorsprong onder de gegeven hoek.
 */
    static CoordinaatE pool(double straal, double hoek) {
        // For straal < 1 the result is a valid point. For example straal 0.5 at angle 0 gives
        // (0.5, 0).
        return new CoordinaatE(straal * Math.cos(hoek), straal * Math.sin(hoek));
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

/**
 * Zet dit punt op het beeld van een schermpunt.
 * <br>
 *    <p>Parameters: het schermpunt, het middelpunt van de schijf op het scherm
 * en de straal van de schijf in pixels.
 * @param  x
 *    de x-coordinaat op het scherm
 * @param  y
 *    de y-coordinaat op het scherm
 * @param  oorsprong
 *    het schermpunt van het middelpunt van de schijf
 * @param  sMax
 *    de straal van de schijf in pixels langs x en y
 */
    public void projecteerSchermNaarEucl(int x, int y, CoordinaatS oorsprong, CoordinaatS sMax) {
        // This is double division, so a zero sMax gives infinity or NaN, not an exception. For
        // example x 300, origin 200, sMax 190 gives 0.526.
        this.x = (double) (x - oorsprong.getX()) / sMax.getX();
        this.y = (double) (y - oorsprong.getY()) / sMax.getY();
    }

/**
 * Geeft aan of het punt binnen de eenheidsschijf ligt.
 */
    public boolean isGeldig() {
        // Strictly less than 1, so a point on the rim counts as invalid.
        return kwadraat() < 1.0;
    }

/**
 * Geeft het kwadraat van de afstand tot de oorsprong.
 */
    double kwadraat() {
        return x * x + y * y;
    }

/**
 * Geeft de hoek van het punt gezien vanuit de oorsprong.
 */
    double hoek() {
        return Math.atan2(y, x);
    }

/**
 * Geeft het beeld onder de translatie die <code>a</code> naar de oorsprong brengt:
 * (z - a) / (1 - conj(a) z).
 */
    CoordinaatE transleer(CoordinaatE a) {
        // noemerX and noemerY are the real and imaginary parts of 1 - conj(a) z. noemer is its
        // squared modulus, which is positive while both points lie inside the disc.
        double noemerX = 1 - (a.x * x + a.y * y);
        double noemerY = a.y * x - a.x * y;
        double noemer = noemerX * noemerX + noemerY * noemerY;
        double tellerX = x - a.x;
        double tellerY = y - a.y;
        // Multiplies the numerator by the conjugate of the denominator. With a = 0 the point is
        // unchanged; with z = a the result is the origin.
        return new CoordinaatE((tellerX * noemerX + tellerY * noemerY) / noemer,
                (tellerY * noemerX - tellerX * noemerY) / noemer);
    }

/**
 * Geeft het beeld onder de translatie die de oorsprong naar <code>a</code> brengt:
 * (z + a) / (1 + conj(a) z).
 */
    CoordinaatE transleerTerug(CoordinaatE a) {
        // Translating by -a is the inverse map, so the origin goes to a.
        return transleer(new CoordinaatE(-a.x, -a.y));
    }
}
