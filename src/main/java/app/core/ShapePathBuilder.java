/*
 * Traces the outline of bounds into a Path from a d44 appearance model, with four corner indices
 * running clockwise from top-right. buildPathWithCallback first hands each index's f44 to the
 * corner shape and sets up two matrices per index. It then walks the indices again, drawing each
 * f44 followed by a segment that the edge treatment builds toward the next index. Segments that
 * meet the clip condition are gathered in edgePath and unioned in after the outline closes. Every
 * call reuses the paths, arrays and matrices held in fields, so builds on one instance must not
 * overlap; getInstance returns one shared instance.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import app.core.d44;
import app.core.f44;
import app.core.h30;
import app.core.i30;

public class ShapePathBuilder {
    /**
     * One f44 per corner index; prepareCorner hands it to the corner shape and appendEdgePath
     * draws it through edgeTransforms.
     */
    public final f44[] edges;
    /**
     * Per-index matrix that rotates local points by getAngle and then translates them to that
     * index's bounds corner.
     */
    public final Matrix[] edgeTransforms;
    /**
     * Per-index frame for the segment between this index and the next, anchored at the mapped
     * i()/j() point of edges[index].
     */
    public final Matrix[] cornerTransforms;
    public final PointF tempPoint;
    public final Path edgePath;
    /**
     * Outline of bounds, rebuilt on each build and subtracted from cornerPath when the clip
     * condition holds.
     */
    public final Path rectPath;
    public final f44 tempEdge;
    public final float[] scratchPoints;
    public final float[] scratchPoints2;
    public final Path cornerPath;
    public final Path scratchPath;
    /**
     * When false, appendCornerPath always writes the segment into the main path and never runs the
     * clip tests.
     */
    public boolean clipEnabled;

    public ShapePathBuilder() {
        edges = new f44[4];
        edgeTransforms = new Matrix[4];
        cornerTransforms = new Matrix[4];
        tempPoint = new PointF();
        edgePath = new Path();
        rectPath = new Path();
        tempEdge = new f44();
        scratchPoints = new float[2];
        scratchPoints2 = new float[2];
        cornerPath = new Path();
        scratchPath = new Path();
        clipEnabled = true;

        // Initialize all of the arrays of objects.
        for (int i = 0; i < 4; i++) {
            edges[i] = new f44();
            edgeTransforms[i] = new Matrix();
            cornerTransforms[i] = new Matrix();
        }
    }

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which happens on the
     * first getInstance call.
     */
    public abstract static class InstanceHolder {
        public static final ShapePathBuilder INSTANCE = new ShapePathBuilder();
    }

    public static ShapePathBuilder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Gives 90 degrees for index 0 up to 360 for index 3, one quarter turn per corner.
     */
    public final float getAngle(int index) {
        return (index + 1) * 90;
    }

    /**
     * Indices 1 to 3 pick bottom-right, bottom-left and top-left; 0 and any other value fall
     * through to top-right.
     */
    public final void setCornerPoint(int index, RectF bounds, PointF point) {
        switch (index) {
            case 1:
                point.set(bounds.right, bounds.bottom);
                break;
            case 2:
                point.set(bounds.left, bounds.bottom);
                break;
            case 3:
                point.set(bounds.left, bounds.top);
                break;
            default:
                point.set(bounds.right, bounds.top);
                break;
        }
    }

    /**
     * Maps the point stored in edges[index].c and d_3 into bounds space and measures its distance
     * from the centre: horizontally for indices 1 and 3, vertically otherwise. For example, a
     * mapped x of 90 in bounds spanning 0 to 100 gives |50 - 90| = 40.
     */
    public final float getEdgeDistance(RectF bounds, int index) {
        this.scratchPoints[0] = this.edges[index].c;
        this.scratchPoints[1] = this.edges[index].d_3;
        this.edgeTransforms[index].mapPoints(this.scratchPoints);

        if (index == 1 || index == 3) {
            return Math.abs(bounds.centerX() - this.scratchPoints[0]);
        } else {
            return Math.abs(bounds.centerY() - this.scratchPoints[1]);
        }
    }

    public final h30 getCornerTreatment(int index, d44 shapeAppearanceModel) {
        switch (index) {
            case 1:
                return shapeAppearanceModel.l();
            case 2:
                return shapeAppearanceModel.j();
            case 3:
                return shapeAppearanceModel.r();
            default:
                return shapeAppearanceModel.t();
        }
    }

    public final i30 getCornerShape(int index, d44 shapeAppearanceModel) {
        switch (index) {
            case 1:
                return shapeAppearanceModel.k();
            case 2:
                return shapeAppearanceModel.i();
            case 3:
                return shapeAppearanceModel.q();
            default:
                return shapeAppearanceModel.s();
        }
    }

    public final LinePathHelper getEdgeTreatment(int index, d44 shapeAppearanceModel) {
        switch (index) {
            case 1:
                return shapeAppearanceModel.h();
            case 2:
                return shapeAppearanceModel.n();
            case 3:
                return shapeAppearanceModel.p();
            default:
                return shapeAppearanceModel.o();

        }
    }

    /**
     * Must run for every index before any append step, because appendCornerPath also reads edges
     * and edgeTransforms of index + 1.
     */
    public final void prepareCorner(PathParams pathParams, int index) {
        float angle;
        h30 cornerSize = this.getCornerTreatment(index, pathParams.shapeAppearance);
        i30 cornerTreatment = this.getCornerShape(index, pathParams.shapeAppearance);

        cornerTreatment.b(edges[index], 90.0F, pathParams.interpolation, pathParams.bounds, cornerSize);
        angle = this.getAngle(index);

        // setTranslate replaces the matrix and preRotate is then applied first, so local points
        // are rotated about the origin and then moved to the bounds corner.
        this.edgeTransforms[index].reset();
        this.setCornerPoint(index, pathParams.bounds, this.tempPoint);
        this.edgeTransforms[index].setTranslate(this.tempPoint.x, this.tempPoint.y);
        this.edgeTransforms[index].preRotate(angle);
    }

    public final void prepareEdge(int index) {
        this.scratchPoints[0] = edges[index].i();
        this.scratchPoints[1] = edges[index].j();
        this.edgeTransforms[index].mapPoints(this.scratchPoints);

        float angle = this.getAngle(index);
        this.cornerTransforms[index].reset();
        // Anchors the segment frame at the mapped point, using the same rotation as the corner at
        // this index.
        this.cornerTransforms[index].setTranslate(this.scratchPoints[0], this.scratchPoints[1]);
        this.cornerTransforms[index].preRotate(angle);
    }


    public final void appendCornerPath(PathParams pathParams, int index) {
        // Wraps around so that index 3 pairs with corner 0, closing the loop.
        int i = (index + 1) % 4;

        this.scratchPoints[0] = edges[index].i();
        this.scratchPoints[1] = edges[index].j();
        this.edgeTransforms[index].mapPoints(this.scratchPoints);

        this.scratchPoints2[0] = edges[i].k();
        this.scratchPoints2[1] = edges[i].l();
        this.edgeTransforms[i].mapPoints(this.scratchPoints2);

        // Segment length between the two mapped points, shortened by 0.001 and clamped at 0.
        // Points 80 apart give 79.999, and coincident points give 0.
        float abs = (float) Math.hypot((this.scratchPoints[0] - this.scratchPoints2[0]), (this.scratchPoints[1] - this.scratchPoints2[1]));
        float edgeIntersectionCheckEnclosingRectangleSize = Math.max(abs - 0.001F, 0.0F);
        float edgeDistance = this.getEdgeDistance(pathParams.bounds, index);

        this.tempEdge.n(0.0F, 0.0F);
        LinePathHelper edgeTreatment = this.getEdgeTreatment(index, pathParams.shapeAppearance);
        edgeTreatment.addPoint(edgeIntersectionCheckEnclosingRectangleSize, edgeDistance, pathParams.interpolation, this.tempEdge);
        this.cornerPath.reset();
        this.tempEdge.d(this.cornerTransforms[index], this.cornerPath);

        // isEdgeClipped rewrites cornerPath in place, and || stops at the first true test, so what
        // cornerPath holds when it is subtracted depends on which tests ran.
        if (this.clipEnabled && (edgeTreatment.hasOffset() || this.isEdgeClipped(this.cornerPath, index) || this.isEdgeClipped(this.cornerPath, i))) {
            this.cornerPath.op(this.cornerPath, this.rectPath, Path.Op.DIFFERENCE);

            this.scratchPoints[0] = this.tempEdge.k();
            this.scratchPoints[1] = this.tempEdge.l();
            this.cornerTransforms[index].mapPoints(this.scratchPoints);

            // The segment goes into edgePath as its own contour, starting at its mapped k()/l()
            // point, and is unioned in at the end instead of joining the main outline.
            this.edgePath.moveTo(this.scratchPoints[0], this.scratchPoints[1]);
            this.tempEdge.d(this.cornerTransforms[index], this.edgePath);
        } else {
            this.tempEdge.d(this.cornerTransforms[index], pathParams.path);
        }

        if (pathParams.callback != null)
            pathParams.callback.onCornerPath(this.tempEdge, this.cornerTransforms[index], index);

    }

    public final void appendEdgePath(PathParams pathParams, int index) {
        this.scratchPoints[0] = edges[index].k();
        this.scratchPoints[1] = edges[index].l();
        this.edgeTransforms[index].mapPoints(this.scratchPoints);

        // Index 0 starts the contour; later indices connect from the previous piece with a
        // straight line.
        if (index == 0) {
            pathParams.path.moveTo(this.scratchPoints[0], this.scratchPoints[1]);
        } else {
            pathParams.path.lineTo(this.scratchPoints[0], this.scratchPoints[1]);
        }

        this.edges[index].d(this.edgeTransforms[index], pathParams.path);
        if (pathParams.callback != null)
            pathParams.callback.onEdgePath(this.edges[index], this.edgeTransforms[index], index);
    }

    /**
     * Returns true when cornerPath, intersected in place with the drawn edges[index], has
     * non-empty bounds. A degenerate overlap, such as one of zero width, counts as not clipped.
     */
    public final boolean isEdgeClipped(Path cornerPath, int index) {
        this.scratchPath.reset();
        this.edges[index].d(this.edgeTransforms[index], this.scratchPath);
        RectF bounds = new RectF();
        cornerPath.computeBounds(bounds, true);
        this.scratchPath.computeBounds(bounds, true);
        cornerPath.op(this.scratchPath, Path.Op.INTERSECT);
        cornerPath.computeBounds(bounds, true);
        return !bounds.isEmpty() || (bounds.width() > 1.0F && bounds.height() > 1.0F);
    }


    public void buildPath(d44 shapeAppearance, float interpolation, RectF bounds, Path path) {
        this.buildPathWithCallback(shapeAppearance, interpolation, bounds, null, path);
    }

    public void buildPathWithCallback(d44 shapeAppearance, float interpolation, RectF bounds, EdgeCallback callback, Path path) {
        int index;
        path.rewind();
        this.edgePath.rewind();
        this.rectPath.rewind();
        this.rectPath.addRect(bounds, Path.Direction.CW);

        PathParams pathParams = new PathParams(shapeAppearance, interpolation, bounds, callback, path);
        // All four frames are prepared before any drawing, because each append step also reads the
        // following index.
        for (index = 0; index < 4; index++) {
            this.prepareCorner(pathParams, index);
            this.prepareEdge(index);
        }

        for (index = 0; index < 4; index++) {
            this.appendEdgePath(pathParams, index);
            this.appendCornerPath(pathParams, index);
        }

        path.close();
        this.edgePath.close();
        // The union is skipped when edgePath is empty, which happens when every segment joined the
        // main outline.
        if (!this.edgePath.isEmpty())
            path.op(this.edgePath, Path.Op.UNION);
    }

    /**
     * Per-build inputs carried to the helper steps; callback may be null, and both append methods
     * check for that.
     */
    public static final class PathParams {
        public final d44 shapeAppearance;
        public final float interpolation;
        public final RectF bounds;
        public final EdgeCallback callback;
        public final Path path;

        public PathParams(d44 shapeAppearance, float interpolation, RectF bounds, EdgeCallback callback, Path path) {
            this.callback = callback;
            this.shapeAppearance = shapeAppearance;
            this.interpolation = interpolation;
            this.bounds = bounds;
            this.path = path;
        }
    }

    public interface EdgeCallback {
        void onCornerPath(f44 edge, Matrix transform, int count);

        void onEdgePath(f44 edge, Matrix transform, int count);
    }
}
