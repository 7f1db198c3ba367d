package welriRio;

import factory.BaseFactory;
import load.LoadResult;
import loader.CompositionLoader;

public class CompositionLoaderFactory extends BaseFactory {
    @Override
    public final LoadResult createLoader() {
        // Each call builds a new CompositionLoader; no instance is shared between callers.
        return new CompositionLoader();
    }
}
