package arb.mhm.arbstandard;

/**
 * ArbDeveloper under its older name.
 */
public class ArbDeveloper extends com.dalvevex.arbstandard.ArbDeveloper {
}
