/*
 * Holds 26 int arrays as public static final fields; final fixes each array reference, but the
 * entries can still be written by any code that reads the field.
 */
package styleables;

public abstract class Styleables {
    /**
     * attrsA and the eight other empty arrays (E, I, J, N, Q, R, V, W) have length 0. In every
     * non-empty array the values run in ascending order, and an entry is known only by its index,
     * so inserting a value moves every later one.
     */
    public static final int[] attrsA = new int[0];
    public static final int[] attrsB = new int[]{16842931};
    public static final int[] attrsC = new int[]{16843071};
    public static final int[] attrsD = new int[]{2130968631, 2130968632, 2130968659, 2130968726, 2130968819, 2130968857};
    public static final int[] attrsE = new int[0];
    public static final int[] attrsF = new int[]{16843033, 2130968812, 2130968846, 2130968847};
    public static final int[] attrsG = new int[]{16843074, 2130968842, 2130968843, 2130968844};
    public static final int[] attrsH = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] attrsI = new int[0];
    public static final int[] attrsJ = new int[0];
    public static final int[] attrsK = new int[]{2130968619};
    public static final int[] attrsL = new int[]{16843016, 2130968652, 2130968653, 2130968654};
    public static final int[] attrsM = new int[]{16843015, 2130968643, 2130968650, 2130968651};
    public static final int[] attrsN = new int[0];
    public static final int[] attrsO = new int[]{16843436, 16843437};
    public static final int[] attrsP = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] attrsQ = new int[0];
    public static final int[] attrsR = new int[0];
    public static final int[] attrsS = new int[]{16843126, 16843465, 2130968771};
    public static final int[] attrsT = new int[]{2130968772, 2130968775};
    public static final int[] attrsU = new int[]{16842930, 16843126, 16843131, 16843362, 2130968781};
    public static final int[] attrsV = new int[0];
    public static final int[] attrsW = new int[0];
    public static final int[] attrsX = new int[]{16842752, 16842970, 2130968773, 2130968774, 2130968837};
    public static final int[] attrsY = new int[]{16842964, 2130968634, 2130968635};
    public static final int[] attrsZ = new int[]{16842960, 16842994, 16842995};
}
