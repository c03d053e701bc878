package com.melderel.zhifei.entities

/**
 * 计步数据: only the element type of the step lists (IResponse.OnFinishListener,
 * ResponseImplJava.stepInfoList); nothing reads or fills a member of it.
 */
class StepInfo
