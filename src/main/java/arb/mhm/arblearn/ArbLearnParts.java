package arb.mhm.arblearn;

/**
 * ArbLearnParts under its older name.
 */
public class ArbLearnParts extends com.dalvevex.arblearn.ArbLearnParts {
}
