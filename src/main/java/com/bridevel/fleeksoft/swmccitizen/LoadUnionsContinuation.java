/*
 * Holds the suspended state of AppRepository.loadUnions between suspension points. When resumed,
 * it re-enters loadUnions with itself, which continues at the step recorded in label.
 */
package com.bridevel.fleeksoft.swmccitizen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bridevel.fleeksoft.swmccitizen.AppRepository",
        f = "AppRepository.kt",
        l = {64, 66, 68},
        m = "loadUnions"
)
final class LoadUnionsContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object local1;
    Object local2;
    Object local3;
    final AppRepository repository;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // The sign bit flags this re-entry as a resume, and the saved value is then read from
        // result.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadUnions(this);
    }

    LoadUnionsContinuation(AppRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }
}
