/*
 * Stores a Div2View, its binding context, a text view and an image list in final fields, as an
 * accessibility click action for an image span.
 */
package ui.binding;

import android.widget.TextView;

import com.yandex.div.core.view2.BindingContext;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.spannable.ImageSpan;

import java.util.List;

public final class SpanClickAction implements ImageSpan.OnAccessibilityClickAction {
   public final Div2View divView;
   public final BindingContext bindingContext;
   public final TextView textView;
   public final List images;

   public SpanClickAction(Div2View divView, BindingContext bindingContext, TextView textView, List images) {
      this.divView = divView;
      this.bindingContext = bindingContext;
      this.textView = textView;
      this.images = images;
   }
}
