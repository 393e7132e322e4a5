package unnamed;

public final class BoundsCalculatorHolder {
    public static final BoundsCalculatorHolder INSTANCE = new BoundsCalculatorHolder();
}
