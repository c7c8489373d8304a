/*
 * Wraps one Marker for label collision tests. It treats the marker's x and y as its center, so two
 * candidates collide when their center distance on both axes is below half their summed widths and
 * heights. Candidates sort by marker x through compareTo. The public neighbor and selected fields
 * are never read here and are left for callers to set.
 */
package com.didi.sdk.map.mappoiselect.label.collision;

public class Candidate
  implements Comparable
{
  private Marker marker = null;
  public Candidate neighbor = null;
  public boolean selected = false;
  
  public int compareTo(Object obj)
  {
    // The cast is unchecked, so comparing with anything other than a Candidate throws
    // ClassCastException.
    return compareByX((Candidate)obj);
  }
  
  public Candidate(Marker marker)
  {
    this.marker = marker;
  }
  
  public Marker getMarker()
  {
    return this.marker;
  }
  
  public boolean overlaps(Candidate candidate)
  {
    Marker other = candidate.getMarker();
    double x1 = centerX(this.marker);
    double y1 = centerY(this.marker);
    double x2 = centerX(other);
    double y2 = centerY(other);
    double dx = Math.abs(x1 - x2);
    double otherWidth = other.getWidth();
    double width = this.marker.getWidth();
    double dy = Math.abs(y1 - y2);
    double otherHeight = other.getHeight();
    double height = this.marker.getHeight();
    boolean result = false;
    // The test is strict: two markers 10 wide with centers 10 apart give 10 - 10 = 0, which is not
    // below zero, so edges that only touch do not count.
    if (dx - (otherWidth + width) / 2.0F < 0.0D)
    {
      if (dy - (otherHeight + height) / 2.0F < 0.0D) {
        result = true;
      }
    }
    // Also test against the other marker shifted left by this marker's width
    dx = Math.abs(x1 - (x2 - this.marker.getWidth()));
    // If the shifted test misses on x, the unshifted result stands. Otherwise the y test alone
    // decides, so a hit on the shifted position also counts as an overlap.
    if (dx - (otherWidth + width) / 2.0F >= 0.0D) {
      return result;
    }
    return dy - (otherHeight + height) / 2.0F < 0.0D;
  }
  
  public boolean intersects(Candidate candidate)
  {
    Marker other = candidate.getMarker();
    double x1 = centerX(this.marker);
    double y1 = centerY(this.marker);
    double x2 = centerX(other);
    double y2 = centerY(other);
    double dx = Math.abs(x1 - x2);
    double otherWidth = other.getWidth();
    double width = this.marker.getWidth();
    double dy = Math.abs(y1 - y2);
    double otherHeight = other.getHeight();
    double height = this.marker.getHeight();
    return (dx - (otherWidth + width) / 2.0F < 0.0D) && (dy - (otherHeight + height) / 2.0F < 0.0D);
  }
  
  private double centerX(Marker target)
  {
    return target.getX();
  }
  
  private double centerY(Marker target)
  {
    return target.getY();
  }
  
  public int compareByX(Candidate candidate)
  {
    Marker other = candidate.getMarker();
    double x1 = centerX(this.marker);
    double x2 = centerX(other);
    if (x1 < x2) {
      return -1;
    }
    if (x1 > x2) {
      return 1;
    }
    return 0;
  }
  
  public boolean overlapsWithMargin(Candidate candidate, double margin)
  {
    Marker other = candidate.getMarker();
    double x1 = centerX(this.marker);
    double y1 = centerY(this.marker);
    double width = this.marker.getWidth();
    double height = this.marker.getHeight();
    double x2 = centerX(other);
    double y2 = centerY(other);
    double otherWidth = other.getWidth();
    double otherHeight = other.getHeight();
    // Horizontal gap uses the width of whichever marker lies further left
    double gapX = x1 < x2 ? Math.abs(x1 - x2) - width : Math.abs(x1 - x2) - otherWidth;
    return (gapX - margin * 2.0D < 0.0D) && (Math.abs(y1 - y2) - (height + otherHeight) / 2.0D - margin * 2.0D < 0.0D);
  }
}
