/*
 * Static helpers that build platform objects (a topics request builder, a job content-trigger URI,
 * a tracing config builder and a web message) or forward styleable attribute data to a ViewPager2.
 * They share no state and need no call order.
 */
package androidx.tracing;

import android.adservices.topics.GetTopicsRequest;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.TracingConfig;
import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.viewpager2.widget.ViewPager2;

// Wraps newer platform API access in separate static methods
public final class Trace$$ExternalSyntheticApiModelOutline0 {

  /**
   * Takes nothing, returns nothing and has no effect.
   */
  public static void m_3() {
    // Intentionally empty.
  }

  public static GetTopicsRequest.Builder m() {
    return new GetTopicsRequest.Builder();
  }

  /**
   * Both arguments go straight to the constructor, which does any checking.
   */
  public static JobInfo.TriggerContentUri m(Uri uri, int flags) {
    return new JobInfo.TriggerContentUri(uri, flags);
  }

  public static TracingConfig.Builder m_2() {
    return new TracingConfig.Builder();
  }

  public static WebMessage m(String data, WebMessagePort[] ports) {
    return new WebMessage(data, ports);
  }

  public static void m(
      ViewPager2 viewPager,
      Context context,
      int[] attrs,
      AttributeSet set,
      TypedArray a,
      int defStyleAttr,
      int defStyleRes) {
    // Arguments pass through unchanged, so attrs, set and a must come from the same inflation of
    // this view.
    viewPager.saveAttributeDataForStyleable(context, attrs, set, a, defStyleAttr, defStyleRes);
  }

  public static void m$1() {
    // Intentionally empty.
  }
}
