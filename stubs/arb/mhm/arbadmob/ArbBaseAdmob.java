package arb.mhm.arbadmob;

/**
 * The ad stand-in under its older name (ads are not rebuilt here).
 */
public class ArbBaseAdmob extends com.dalvevex.arbadmob.ArbBaseAdmob {
}
