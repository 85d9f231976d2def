/*
 * Carries the suspended state of AppRepository.loadSupervisors: the last result, the resume label
 * and three saved locals. On resumption it calls loadSupervisors again with itself, so that
 * function continues from the step recorded in label.
 */
package com.bridevel.fleeksoft.swmccitizen;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.bridevel.fleeksoft.swmccitizen.AppRepository",
        f = "AppRepository.kt",
        l = {43, 45, 47},
        m = "loadSupervisors"
)
final class LoadSupervisorsContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object local1;
    Object local2;
    Object local3;
    final AppRepository repository;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit marks this call as a resumption with this object rather than a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSupervisors(this);
    }

    LoadSupervisorsContinuation(AppRepository repository, Continuation<Object> completion) {
        super(completion);
        this.repository = repository;
    }
}
