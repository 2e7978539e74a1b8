package arb.mhm.arbstandard;

/**
 * ArbGlobal under its older name.
 */
public class ArbGlobal extends com.dalvevex.arbstandard.ArbGlobal {
}
