package unnamed;

/**
 * Builds an executor object from the entries held in a DependencyContainer.
 */
public interface DependencyFactory {
    Object provideExecutor(DependencyContainer deps);
}
