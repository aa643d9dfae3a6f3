package service;

/** The stores a file may be saved to from the plus menu. */
public interface StoreService {
}
