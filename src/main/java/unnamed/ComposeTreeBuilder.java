package unnamed;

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
		treeRoot.children = new ListBox(new Node[16]);
		this.root = treeRoot;
		// The content lambda runs last, after root and its child list exist, so addContent calls
		// made inside it can add to root.
		content.invoke(this);
	}

	public static void addContent(ComposeTreeBuilder builder, ComposableContent composableFun) {
		TreeRoot root = builder.root;
		DefaultLambda key = new DefaultLambda(0);
		Wrapper wrapper = new Wrapper(1, composableFun);
		ComposableContent wrapped = new ComposableContent(-857469575, wrapper, true);
		root.add(1, new Slot(
			null,
			key,
			wrapped
		));
	}
}
