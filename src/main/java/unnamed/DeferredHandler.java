package unnamed;

public interface DeferredHandler {
}
