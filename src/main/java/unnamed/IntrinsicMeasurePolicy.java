package unnamed;

import java.util.ArrayList;
import java.util.List;

// 固有サイズは子を IntrinsicSizeRequest で包んで measure() を呼び、その結果から求める。
public interface IntrinsicMeasurePolicy {
  /**
   * Wraps every child as a max-height request and runs measure with constraints built from the
   * given width; the height of the result is the answer. An empty list still calls measure, with
   * no children.
   */
  default int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int width) {
    List arrayList = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      arrayList.add(new IntrinsicSizeRequest((Measurable)measurables.get(i), IntrinsicSize.Max, IntrinsicDimension.Height, 0));
    }
    long l = Constraints.createConstraints(0, width, 0, 0, 13);
    // The adapter carries the caller's layout direction, so measure sees the same direction as the
    // intrinsic query.
    MeasureScopeAdapter scope2 = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
    MeasureResult lambda = measure(scope2, arrayList, l);
    return lambda.getHeight();
  }

  /**
   * Same scheme for width: the given height goes into the constraints and the result's width is
   * returned.
   */
  default int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int height) {
    List arrayList = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i = 0; i < size; i++) {
      arrayList.add(new IntrinsicSizeRequest((Measurable)measurables.get(i), IntrinsicSize.Max, IntrinsicDimension.Width, 0));
    }
    long l = Constraints.createConstraints(0, 0, 0, height, 7);
    MeasureScopeAdapter scope2 = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
    MeasureResult lambda = measure(scope2, arrayList, l);
    return lambda.getWidth();
  }

  /**
   * Min counterpart of maxIntrinsicHeight; only the IntrinsicSize given to each request differs.
   */
  default int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int i) {
    List arrayList = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i2 = 0; i2 < size; i2++) {
      arrayList.add(new IntrinsicSizeRequest((Measurable)measurables.get(i2), IntrinsicSize.Min, IntrinsicDimension.Height, 0));
    }
    long l = Constraints.createConstraints(0, i, 0, 0, 13);
    MeasureScopeAdapter scope2 = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
    MeasureResult lambda = measure(scope2, arrayList, l);
    return lambda.getHeight();
  }

  /**
   * Min counterpart of maxIntrinsicWidth.
   */
  default int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int i) {
    List arrayList = new ArrayList(measurables.size());
    int size = measurables.size();
    for (int i2 = 0; i2 < size; i2++) {
      arrayList.add(new IntrinsicSizeRequest((Measurable)measurables.get(i2), IntrinsicSize.Min, IntrinsicDimension.Width, 0));
    }
    long l = Constraints.createConstraints(0, 0, 0, i, 7);
    MeasureScopeAdapter scope2 = new MeasureScopeAdapter(scope, scope.getLayoutDirection());
    MeasureResult lambda = measure(scope2, arrayList, l);
    return lambda.getWidth();
  }

  /**
   * The intrinsic defaults above also call this, passing IntrinsicSizeRequest wrappers in place of
   * the real children.
   */
  MeasureResult measure(MeasureScope measureScope, List list, long j);
}
