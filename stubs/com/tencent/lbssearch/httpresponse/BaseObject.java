package com.tencent.lbssearch.httpresponse;

/**
 * Stand-in for Tencent search's BaseObject: the common part of a map web-service reply.
 */
public class BaseObject {

    public int status;
    public String message;
}
