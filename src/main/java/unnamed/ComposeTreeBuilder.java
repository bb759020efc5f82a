package unnamed;

import androidx.compose.foundation.lazy.LazyListInterval;
import androidx.compose.foundation.lazy.layout.IntervalList;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Builder whose content lambda receives this instance; added content is kept
 * as slots in the root.
 */
public final class ComposeTreeBuilder {

	public final TreeRoot root;

	/**
	 * Creates a new {@link ComposeTreeBuilder} and runs the content lambda on it.
	 */
	public ComposeTreeBuilder(Function1 content) {
		TreeRoot treeRoot = new TreeRoot();
		treeRoot.children = new MutableVector(new IntervalList.Interval[16], 0);
		this.root = treeRoot;
		// The content lambda runs last, after root and its child list exist, so addContent calls
		// made inside it can add to root.
		content.invoke(this);
	}

	public static void addContent(ComposeTreeBuilder builder, Function3 composableFun) {
		TreeRoot root = builder.root;
		DefaultLambda contentType = new DefaultLambda(0);
		Wrapper wrapper = new Wrapper(composableFun);
		ComposableLambdaImpl wrapped = new ComposableLambdaImpl(-857469575, true, wrapper);
		root.add(1, new LazyListInterval(
			null,
			contentType,
			(Function4) wrapped
		));
	}
}
