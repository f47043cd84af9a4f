package com.lantario.sunodl;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the app's own classes in kotlin.* packages (kotlin.reflect,
 * kotlin.jvm.internal, kotlin.jvm.functions helpers that use android types) loaded in the
 * Android sandbox like the rest of the app.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
        builder.packagesToNotAcquire.removeIf(p -> p.startsWith("kotlin"));
        return builder.build();
    }
}
