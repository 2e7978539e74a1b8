package arb.mhm.arbstandard;

/**
 * ArbDateTime under its older name.
 */
public class ArbDateTime extends com.dalvevex.arbstandard.ArbDateTime {
}
