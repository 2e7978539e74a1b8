package arb.mhm.arbactivity;

/**
 * ArbCompatActivity under its older name.
 */
public class ArbCompatActivity extends com.dalvevex.arbactivity.ArbCompatActivity {
}
