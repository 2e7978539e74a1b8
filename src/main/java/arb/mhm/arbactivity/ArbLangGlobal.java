package arb.mhm.arbactivity;

/**
 * ArbLangGlobal under its older name.
 */
public class ArbLangGlobal extends com.dalvevex.arbactivity.ArbLangGlobal {
}
