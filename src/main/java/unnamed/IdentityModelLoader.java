/*
 * Registers with Glide's model-loading chain so that a model passes through unchanged as its own
 * data. The factory returns the shared loader, which wraps each model in a fetcher keyed by
 * ObjectKey, and the fetcher hands the model straight back as local data. Beyond the shared
 * instances, nothing outlives a single load.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

// Model loader whose loaded data is the model object itself.
@SuppressWarnings("deprecation")
public class IdentityModelLoader<Model> implements ModelLoader<Model, Model> {
    /**
     * One raw-typed instance serves every Model type, and getInstance casts it to the caller's
     * type; this works because the loader holds no type-specific state.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final IdentityModelLoader<?> INSTANCE = new IdentityModelLoader();

    private static class IdentityDataFetcher<Model> implements DataFetcher<Model> {
        private final Model model;

        IdentityDataFetcher(Model model) {
            this.model = model;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataFetcher.DataCallback<? super Model> callback) {
            // Delivers the model on the calling thread before loadData returns, so there is never
            // an in-flight load for cancel to stop.
            callback.onDataReady(model);
        }

        @Override
        public void cancel() {
            // Do nothing.
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Class<Model> getDataClass() {
            // Reports the model's runtime class, so a subclass instance yields the subclass rather
            // than the declared Model type.
            return (Class<Model>) model.getClass();
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than a remote source.
            return DataSource.LOCAL;
        }
    }

    @SuppressWarnings("unused")
    public static class IdentityModelLoaderFactory<Model> implements ModelLoaderFactory<Model, Model> {
        /**
         * Shared factory, cast per type by getInstance in the same way as the loader.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static final IdentityModelLoaderFactory<?> INSTANCE =
                new IdentityModelLoaderFactory<>();

        @Deprecated
        @SuppressWarnings({"WeakerAccess", "deprecation"})
        public IdentityModelLoaderFactory() {}

        @SuppressWarnings("unchecked")
        public static <Model> IdentityModelLoaderFactory<Model> getInstance() {
            return (IdentityModelLoaderFactory<Model>) INSTANCE;
        }

        @Override
        @NonNull
        public ModelLoader<Model, Model> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // Ignores multiFactory and returns the shared loader, so every build yields the same
            // object.
            return IdentityModelLoader.getInstance();
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    @SuppressWarnings("unused")
    @Deprecated
    public IdentityModelLoader() {
        // Do nothing.
    }

    @SuppressWarnings("unchecked")
    public static <T> IdentityModelLoader<T> getInstance() {
        return (IdentityModelLoader<T>) INSTANCE;
    }

    @Override
    public ModelLoader.LoadData<Model> buildLoadData(@NonNull Model model, int width, int height, @NonNull Options options) {
        // ObjectKey compares models by equals and hashCode, so equal models share a cache key;
        // width, height and options do not affect it.
        return new ModelLoader.LoadData<>(new ObjectKey(model), new IdentityDataFetcher<>(model));
    }

    @Override
    public boolean handles(@NonNull Model model) {
        // Accepts every model, so this loader is a candidate for any model type it is registered
        // for.
        return true;
    }
}
