package eventloop;

public interface JobHolder {
    Job getJob();

    boolean isActive();
}
