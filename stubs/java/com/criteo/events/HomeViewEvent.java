// Stand-in for the Criteo events SDK: the home page was seen.
package com.criteo.events;

public class HomeViewEvent extends Event {
}
