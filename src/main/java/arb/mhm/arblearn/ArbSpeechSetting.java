package arb.mhm.arblearn;

/**
 * ArbSpeechSetting under its older name.
 */
public class ArbSpeechSetting extends com.dalvevex.arblearn.ArbSpeechSetting {
}
