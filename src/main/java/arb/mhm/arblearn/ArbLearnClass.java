package arb.mhm.arblearn;

/**
 * ArbLearnClass under its older name.
 */
public class ArbLearnClass extends com.dalvevex.arblearn.ArbLearnClass {
}
