/*
 * Supplies default min and max intrinsic widths and heights, so an implementer needs to write only
 * measure(). The four defaults differ in three ways: whether each wrapper is tagged Min or Max,
 * whether the request is for Width or Height, and which given size feeds the constraints.
 * Measuring runs inside an IntrinsicsMeasureScope that keeps the caller's layout direction.
 */
package unnamed;

import androidx.compose.ui.layout.DefaultIntrinsicMeasurable;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.IntrinsicMinMax;
import androidx.compose.ui.layout.IntrinsicWidthHeight;
import androidx.compose.ui.layout.IntrinsicsMeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import java.util.ArrayList;
import java.util.List;

// An intrinsic size wraps the children in DefaultIntrinsicMeasurable, calls measure() and reads the answer from its result.
public interface IntrinsicMeasurePolicy {
  default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
    // A fresh list sized to the input holds the wrappers; the caller's list is only read.
    List wrapped = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      // Each wrapper asks its child for its max intrinsic height instead of a real placement
      // measurement.
      wrapped.add(new DefaultIntrinsicMeasurable((Measurable)measurables.get(i), IntrinsicMinMax.Max, IntrinsicWidthHeight.Height));
    }
    long constraints = ComposeUiCallsKt.createConstraints(0, width, 0, 0, 13);
    IntrinsicsMeasureScope intrinsicsScope = new IntrinsicsMeasureScope(scope, scope.getLayoutDirection());
    MeasureResult result = measure(intrinsicsScope, wrapped, constraints);
    // Only the height of the result is returned; its width is discarded.
    return result.getHeight();
  }

  default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
    List wrapped = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      wrapped.add(new DefaultIntrinsicMeasurable((Measurable)measurables.get(i), IntrinsicMinMax.Max, IntrinsicWidthHeight.Width));
    }
    // Mirror of the height case: the given height is passed instead of the width, and 7 replaces
    // 13 as the last createConstraints argument.
    long constraints = ComposeUiCallsKt.createConstraints(0, 0, 0, height, 7);
    IntrinsicsMeasureScope intrinsicsScope = new IntrinsicsMeasureScope(scope, scope.getLayoutDirection());
    MeasureResult result = measure(intrinsicsScope, wrapped, constraints);
    // Only the width of the result is returned.
    return result.getWidth();
  }

  /**
   * Min counterpart of maxIntrinsicHeight; only the IntrinsicMinMax given to each request differs.
   */
  default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
    List wrapped = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      wrapped.add(new DefaultIntrinsicMeasurable((Measurable)measurables.get(i), IntrinsicMinMax.Min, IntrinsicWidthHeight.Height));
    }
    long constraints = ComposeUiCallsKt.createConstraints(0, width, 0, 0, 13);
    IntrinsicsMeasureScope intrinsicsScope = new IntrinsicsMeasureScope(scope, scope.getLayoutDirection());
    MeasureResult result = measure(intrinsicsScope, wrapped, constraints);
    return result.getHeight();
  }

  /**
   * With no children, measure() still runs on an empty wrapper list, and its result alone decides
   * the answer.
   */
  default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
    List wrapped = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      wrapped.add(new DefaultIntrinsicMeasurable((Measurable)measurables.get(i), IntrinsicMinMax.Min, IntrinsicWidthHeight.Width));
    }
    long constraints = ComposeUiCallsKt.createConstraints(0, 0, 0, height, 7);
    IntrinsicsMeasureScope intrinsicsScope = new IntrinsicsMeasureScope(scope, scope.getLayoutDirection());
    MeasureResult result = measure(intrinsicsScope, wrapped, constraints);
    return result.getWidth();
  }

  /**
   * The intrinsic defaults above also call this, passing DefaultIntrinsicMeasurable wrappers in place of
   * the real children.
   */
  MeasureResult measure(MeasureScope measureScope, List measurables, long constraints);
}
