package tortator.templateengine;

/**
 * This is builder creating {@link Workflow} instances.
 */
public interface WorkflowBuilder {

	/**
	 * Creates {@link Workflow} from parameters held by builder.
	 * @return Fully configured {@link Workflow}.
	 */
	Workflow build();
}
