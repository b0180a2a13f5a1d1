// Stand-in for the host platform's DynamicObjectCollection: the entry rows of a bill, in order.
package kd.bos.dataentity.entity;

import java.util.ArrayList;

public class DynamicObjectCollection extends ArrayList<DynamicObject> {
}
